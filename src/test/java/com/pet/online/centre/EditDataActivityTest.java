/*
 * Opens the profile editor from the my tab, uploads a cropped avatar, fills the birthday, job and
 * signature, saves, and checks the saved account on the server and on the reloaded tab; the
 * ImageDecoder shadow lets the editor show the picked file. A second test taps save again and
 * again, filling one field at a time, and checks which message each tap shows.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.centre.activity.EditDataActivity;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Edit the profile (avatar upload, signature, save), opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CentreTests.ShadowFdImageDecoder.class)
public class EditDataActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    /** Opens the editor from the my tab as the user does; returns the tab's view and the editor. */
    private static EditDataActivity openEditor(View[] tab) {
        // The profile must have loaded before the tap, so the editor starts from a filled-in
        // account.
        View root = openMyTab().requireView();
        TestBackend.idleUntil("the profile", () -> text(root, R.id.tv_yaoqing).length() > 1);
        // The one-element array hands the tab's view back to the caller as a second result, for
        // the final check on the reloaded tab.
        tab[0] = root;
        click(root.findViewById(R.id.tv_like_sel_update));
        Intent intent = nextStarted();
        assertEquals(EditDataActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditDataActivity.class, intent).setup().get();
    }

    @Test
    public void anUploadedAvatarAndASignatureAreSavedAndTheServerServesTheAvatar() {
        UserAccount me = TestBackend.signIn(newPhone());
        View[] tab = new View[1];
        EditDataActivity edit = openEditor(tab);

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit.findViewById(R.id.iv_header_user));
        // Chooses the dialog entry that leads to the picker which pickAndCrop answers.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.icon_text_select));
        File avatar = pickAndCrop(edit, newPicture("avatar"));
        // imagePath stays null until the upload's answer arrives, then holds a URL under the
        // backend's files folder.
        TestBackend.idleUntil("the upload", () -> edit.imagePath != null);
        assertTrue(edit.imagePath, edit.imagePath.startsWith(TestBackend.start().baseUrl() + "files/"));

        ((TextView) edit.findViewById(R.id.text_birthday)).setText("1990-05-06");
        ((TextView) edit.findViewById(R.id.text_job)).setText("教师");
        click(edit.findViewById(R.id.text_sing_name));
        Intent signIntent = nextStarted();
        assertEquals("sing", signIntent.getStringExtra("type"));
        // The signature is written in DiarySendActivity in its "sing" mode; the test passes its
        // result back by hand, since separately built activities never deliver results to each
        // other.
        DiarySendActivity sign = Robolectric.buildActivity(DiarySendActivity.class, signIntent).setup().get();
        type(sign, R.id.dialog_comment_et, "爱猫也爱狗");
        click(toolbarSave(sign.findViewById(R.id.toolbar)));
        shadowOf(edit).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("爱猫也爱狗", text(edit, R.id.text_sing_name));

        click(toolbarSave(edit.findViewById(R.id.toobar_edit)));
        TestBackend.idleUntil("the save", edit::isFinishing);
        assertEquals("修改成功", toast());
        UserAccount saved = serverAccount(me.getToken());
        assertEquals(edit.imagePath, saved.getHeadImg());
        assertEquals("教师", saved.getJob());
        assertEquals("男", saved.getGender());
        // The avatar the server serves must match the cropped file byte for byte.
        assertArrayEquals(bytes(avatar), fetch(saved.getHeadImg()));
        // The tab shows the new signature only after reloading the account once the save is done.
        TestBackend.idleUntil("the my tab reloaded", () -> text(tab[0], R.id.tv_user_info).equals("爱猫也爱狗"));
    }

    @Test
    public void theFieldsAreRequiredInTheirOrder() {
        TestBackend.signIn(newPhone());
        EditDataActivity edit = openEditor(new View[1]);
        TextView save = toolbarSave(edit.findViewById(R.id.toobar_edit));
        // Each save tap shows only the first missing field: nickname, then birthday, then job,
        // then signature, and the editor never finishes.
        type(edit, R.id.text_nickname, "");
        click(save);
        assertEquals("名称不能为空", toast());
        type(edit, R.id.text_nickname, "小黑");
        click(save);
        assertEquals("请选择出生日期", toast());
        ((TextView) edit.findViewById(R.id.text_birthday)).setText("1990-05-06");
        click(save);
        assertEquals("请选择职业", toast());
        ((TextView) edit.findViewById(R.id.text_job)).setText("教师");
        click(save);
        assertEquals("请输入个性签名", toast());
        assertFalse(edit.isFinishing());
    }
}
