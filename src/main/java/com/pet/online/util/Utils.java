/*
 * Static helpers for an Android pet app: parsing and displaying dates, resetting the stored login,
 * reading the saved token, validating input, and working the soft keyboard, clipboard, phone
 * dialer and text truncation. The interval helpers parse both strings with one pattern, subtract
 * epoch milliseconds and truncate to whole units, returning -1 when parsing fails. formatTime
 * chains them with currentDateTime to choose between relative text ("3小时前", "刚刚") and formatted
 * dates. Every member except splitToArray is static, so the eager singleton is only needed for
 * that one method.
 */
package com.pet.online.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

@SuppressLint("SimpleDateFormat")
public class Utils {
    public static int defaultValue = 2;
    /**
     * Created eagerly at class load; getInstance is the only way to reach splitToArray.
     */
    private static Utils instance = new Utils();
    public static Utils getInstance() { return instance; }
    private Utils() { }

    /**
     * 计算两个时间的间隔(天)
     * @param toTime        截止时间
     * @param fromTime      开始时间
     * @param formatString  开始截止时间的格式
     * @return 解析失败时返回 -1
     */
    private static int daysBetweenWithFormat(String toTime, String fromTime, String formatString) {
        // A new formatter on each call, because SimpleDateFormat keeps mutable parse state; it
        // uses the device's default time zone.
        SimpleDateFormat sd = new SimpleDateFormat(formatString);
        long fd = 86400000;

        try {
            Date from = sd.parse(fromTime);
            long from1 = from.getTime();
            Date to = sd.parse(toTime);
            long to1 = to.getTime();
            // Integer division truncates toward zero, e.g. 2024-01-01 12:00:00 to 2024-01-02
            // 10:00:00 is 22 hours, giving 0 days.
            fd = (to1 - from1) / 1000 / 60 / 60 / 24;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return (int) fd;
    }
    private static int daysBetween(String toTime, String fromTime) {
        return daysBetweenWithFormat(toTime, fromTime, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 计算两个时间的间隔(小时)
     * @param toTime        截止时间
     * @param fromTime      开始时间
     * @param formatString  开始截止时间的格式
     * @return 解析失败时返回 -1
     */
    private static int hoursBetweenWithFormat(String toTime, String fromTime, String formatString) {
        SimpleDateFormat sd = new SimpleDateFormat(formatString);
        long fd = 3600000;

        try {
            Date from = sd.parse(fromTime);
            long from1 = from.getTime();
            Date to = sd.parse(toTime);
            long to1 = to.getTime();
            // Example: 10:30:00 to 12:15:00 is 6,300,000 ms, which truncates to 1 hour.
            fd = (to1 - from1) / 1000 / 60 / 60;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return (int) fd;
    }
    private static int hoursBetween(String toTime, String fromTime) {
        return hoursBetweenWithFormat(toTime, fromTime, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 计算两个时间的间隔(分钟)
     * @param toTime        截止时间
     * @param fromTime      开始时间
     * @param formatString  开始截止时间的格式
     * @return 解析失败时返回 -1
     */
    private static int minutesBetweenWithFormat(String toTime, String fromTime, String formatString) {
        SimpleDateFormat sd = new SimpleDateFormat(formatString);
        long minutes = 60000;

        try {
            Date from = sd.parse(fromTime);
            long from1 = from.getTime();
            Date to = sd.parse(toTime);
            long to1 = to.getTime();
            minutes = (to1 - from1) / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return (int) minutes;
    }
    private static int minutesBetween(String toTime, String fromTime) {
        return minutesBetweenWithFormat(toTime, fromTime, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 获取当前时间
     */
    private static String currentDateTime() {
        // Uses the same pattern that daysBetween, hoursBetween and minutesBetween parse, so
        // formatTime can compare its result with stored times.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }




    @SuppressLint("SimpleDateFormat")
    public static void setAgeText(String birthday, TextView textView) {
        try {
            //生日日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // A string that doesn't parse is caught below, and the TextView keeps its old text.
            Date birthdayDate = sdf.parse(birthday);

            Calendar cal = Calendar.getInstance();
            // A birthday in the future also leaves the text unchanged.
            if (cal.getTime().after(birthdayDate)) {
                int y = cal.get(Calendar.YEAR);
                int m = cal.get(Calendar.MONTH);
                int d = cal.get(Calendar.DAY_OF_MONTH);
                //生日日期
                cal.setTime(birthdayDate);
                int yB = cal.get(Calendar.YEAR);
                int mB = cal.get(Calendar.MONTH);
                int dB = cal.get(Calendar.DAY_OF_MONTH);
                //年龄
                int age = y - yB;
                // Text is written only when the current month index is greater than the birth
                // month, e.g. now May 2024 (4), born Feb 2023 (1): age 1, mAge 3, shown as "1 岁";
                // with age 0 the month count is shown instead.
                int mAge = m - mB;
                if (m > mB) {
                    if (age == 0) {
                        textView.setText(mAge + " 个月");
                    } else {
                        textView.setText(age + " 岁");
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    /**
     * 将日期字符串转换 => 显示类似: 07月09日
     * @param time
     * @return 解析失败时返回原字符串
     */
    public static String formatChineseMonthDay(String time) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            // DateFormat.parse reads only the leading date and ignores the rest, so "2024-07-09
            // 10:00" also gives "07月09日".
            Date date1 = sdf1.parse(time);
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
            time = sdf2.format(date1);
        }catch (Exception e){
        }
        return time;
    }


    /**
     * 退出登陆
     * @param context
     */
    public static void logout(Context context, String phoneNum) {
        // Only the phone number is kept; every other profile field is blanked and isLogin becomes
        // the string "false" before the DAO writes the record.
        PetHistoryDao dao = new PetHistoryDao(context);
        UserAccount user = new UserAccount();
        user.setPhone(phoneNum);
        user.setIsLogin("false");
        user.setId("");
        user.setNickName("");
        user.setHeadImg("");
        user.setFirstLogin("");
        user.setToken("");
        user.setBirthday("");
        user.setExtra("");
        user.setJob("");
        user.setGender("");
        user.setAccountId("");
        dao.updateLogin(user);
    }


    /**
     * 读取本地信息 => token
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_token", Context.MODE_MULTI_PROCESS);
        // Returns "" when no token has been saved under "user_token".
        String token = sp.getString("token", "");
        return token;
    }


    /**
     * 是否数字
     *
     * @param context
     * @param string
     * @return
     */
    @NotNull
    public static boolean isDigits(Context context, String string) {
        // Because of the "*", an empty string matches, so isDigits("") returns true; the context
        // is not used.
        String regEx = "[0-9]*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     */
    public static void hideSoftInput(Context context) {
        InputMethodManager imm = ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // The context must be an Activity or the cast throws; peekDecorView returns null before
        // the window's decor exists, and in that case nothing is hidden.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 显示（隐藏）软键盘
     *
     * @param context
     */
    public static void toggleSoftInput2(Context context) {
        InputMethodManager imm = ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // Shows the keyboard if it is hidden and hides it if it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 手机号验证
     * @param str
     * @return
     */
    public static boolean isPhoneNumber(String str){
        boolean flag = false;
        // A null argument throws here, since isEmpty is called on it.
        if(str.isEmpty()){
            flag = false;
        }else {
            // Requires exactly 11 digits starting with 1, with the second and third digits drawn
            // from the listed sets; e.g. "13812345678" is 1, 3, 8 and then eight digits, so it
            // matches.
            Pattern p = Pattern.compile("^[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}$");
            Matcher m = p.matcher(str);
            flag = m.matches();
        }
        return flag;
    }


    /**
     * 显示的格式：
     * type 为 0 时: 2017年10月10日、3小时前、5分钟前、刚刚
     * 其它 type: 今天，或一天以前的日期
     */
    public static String formatTime(String time, int type) {

        // When time has no ':', now is parsed with "yyyy-MM-dd" as well, which reads only its date
        // part, so a date-only time for today gives 0 days, 0 hours and 0 minutes.
        String now = currentDateTime();
        int daysBetween;
        int hoursBetween;
        int minutesBetween;

        // The presence of ':' decides whether time is parsed with seconds or as a bare date.
        if (time.contains(":")) {
            //含有时分秒
            daysBetween = daysBetween(now, time);
            hoursBetween = hoursBetween(now, time);
            minutesBetween = minutesBetween(now, time);
        } else {
            //不含有时分秒
            daysBetween = daysBetweenWithFormat(now, time, "yyyy-MM-dd");
            hoursBetween = hoursBetweenWithFormat(now, time, "yyyy-MM-dd");
            minutesBetween = minutesBetweenWithFormat(now, time, "yyyy-MM-dd");
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (type == 0) {

            //超过1天显示: 某年某月某日
            //小于1天显示: 某小时前
            //小于1小时显示: 某分钟前
            //小于1分钟显示: 刚刚

            if (daysBetween > 0) {
                // Only the date part is read, so "2024-05-08 09:00:00" becomes "2024年05月08日"; if
                // parsing fails the buffer stays empty and "" is returned.
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    java.util.Date date1 = sdf1.parse(time);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                    stringBuffer.append(sdf2.format(date1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {//小于1天
                // Example: a time 3 h 20 min ago gives days 0 and hours 3, so "3小时前"; a parse
                // failure (-1 everywhere) or a future time falls through to "刚刚".
                if (hoursBetween > 0) {
                    stringBuffer.append(hoursBetween + "小时前");
                } else {//小于1小时
                    if (minutesBetween > 0) {
                        stringBuffer.append(minutesBetween + "分钟前");
                    } else {
                        stringBuffer.append("刚刚");
                    }
                }
            }
        } else {
            // Type 101 shows month and day; any other non-zero type returns the original string
            // unchanged.
            if (daysBetween > 0) {
                //一天以前显示
                try {
                    if(type == 101) {//月日时间
                        stringBuffer.append(formatChineseMonthDay(time));
                    }else {
                        stringBuffer.append(time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                //今天显示
                stringBuffer.append("今天");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 将用逗号分隔的字符串转成数组
     *
     * @param s
     * @return
     */
    public String[] splitToArray(String s) {
        // A length-1 array, so empty, null or "null" input returns an array holding one null
        // element.
        String[] strings = new String[1];
        if (!TextUtils.isEmpty(s) && !s.equalsIgnoreCase("null")) {

            if (s.contains(",")) {
                // String.split drops trailing empty strings, so "a,b," gives ["a", "b"].
                strings = s.split(",");
            }else{
                strings[0] = s;
            }
        }

        return strings;
    }

    /**
     * 将日期字符串转换 => 显示类似:  07/09
     * @param time
     * @return 解析失败时返回原字符串
     */
    public static String formatSlashMonthDay(String time) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf1.parse(time);
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd");
            time = sdf2.format(date1);
        }catch (Exception e){
        }
        return time;
    }
    
    /**
     * 根据参数获取对应的星座
     * @param month
     * @param day
     * @return
     */
    public static String getZodiac(int month, int day) {
        // Thirteen names, with Capricorn repeated last, so a December date on or after the 22nd
        // reaches arr[12]; month must be 1–12 or indexing throws.
        String arr[] = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int dateArr[] = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        // Example: month 3, day 25: dateArr[2] is 21 and 25 is not below it, so arr[3], 白羊座; month
        // 1, day 10 gives arr[0], 摩羯座.
        return day < dateArr[month - 1] ? arr[month - 1] : arr[month];
    }


    //获取app的版本号
    public static String getVersionName(Context context) {
        try {
            // Returns the manifest versionName, or "" if the package lookup throws
            // NameNotFoundException.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 复制字符串到剪切板
     * @param text  文字内容
     * @param context
     * @return  成功 or 失败
     */
    public static boolean copyToClipboard(String text, Context context) {
        try {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) Objects.requireNonNull(context).getSystemService(Context.CLIPBOARD_SERVICE);
            // 得到 ClipData 对象
            ClipData clipData = ClipData.newPlainText("Label", text);
            // 添加到 ClipboardManager 里面去
            cmb.setPrimaryClip(clipData);
            // The toast is shown only after the clip has been set; any earlier exception,
            // including a null context rejected by requireNonNull, returns false with no toast.
            CustomToastUtil.showToastText(context, "复制成功");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 给某电话打电话
     *
     * @param phone
     */
    public static void callPhone(String phone, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // On API 23 and later, if CALL_PHONE is not granted, the method returns silently without
        // asking; below 23 the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission =
                    activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        activity.startActivity(intent);
    }


    /**
     * 设置控件指定行数的文字内容
     */
    @SuppressLint("NewApi")
    public static void ellipsizeText(final TextView txt, final String content, final int maxLines) {
        ViewTreeObserver treeViewObserver = txt.getViewTreeObserver();

        // Runs once, on the first layout pass: setting the text lays the view out again, so a
        // listener left registered would run on every pass without end. Setting the full content
        // first makes getLineCount measure the whole text.
        treeViewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                txt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                txt.setText(content);

                if (txt.getLineCount() > maxLines) { // 超过指定行数

                    // Example with maxLines 2: getLineEnd(1) is the offset just past the second
                    // line; three characters are cut there and six dots appended.
                    int lineEndIndex = txt.getLayout().getLineEnd(maxLines - 1); // 行号从 0 开始
                    String text = content.subSequence(0, lineEndIndex - 3) + "......"; // 超出部分显示......
                    txt.setText(text);
                }
            }
        });
    }

    @NotNull
    public static String getAgeRange(Context context, String ageIndex) {

        //为空、非数字
        boolean isIllegal = !Pattern.compile("[0-9]*").matcher(ageIndex).matches() || TextUtils.isEmpty(ageIndex) ||  ageIndex.equalsIgnoreCase("null");

        // Input that fails the check gives the "1-3个月" default; otherwise the value is a 1-based
        // index into the pet_city_age array, so "2" reads element 1.
        return isIllegal ?  "1-3个月" : context.getResources().getStringArray(R.array.pet_city_age)[Integer.parseInt(ageIndex) - 1];
    }


    /**
     * Throws IllegalArgumentException when birthDay is after now; e.g. born Feb 2022, now May 2024
     * gives ageYear 2, so "2岁", while a zero year difference shows the month difference.
     */
    public static String formatAge(Date birthDay) throws ParseException {

        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);   //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int ageYear = yearNow - yearBirth;   //计算整岁数

        int ageMonth = monthNow - monthBirth;//计算整月数

        return ageYear > 0 ? ageYear + "岁" : ageMonth + "个月";
    }

    /**
     * A ClickableSpan that only logs the URL of its link when tapped.
     */
    static final class LinkLoggingSpan extends ClickableSpan {
        /**
         * Must be assigned before a click, since onClick reads its URL.
         */
        URLSpan link;
        @Override
        public void onClick(View widget) {
            // 获取url的内容
            LogUtil.log("超链接", "URL-click:" + link.getURL());
        }
    }
}
