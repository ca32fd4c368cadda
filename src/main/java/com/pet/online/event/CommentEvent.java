/*
 * Holds either a clicked View with its child and group positions, or a listener for child-item
 * clicks. Each constructor fills one of these and leaves the other fields at null or zero. The
 * nested callback interface passes the view first, then the child position, then the group
 * position.
 */
package com.pet.online.event;

import android.view.View;

public class CommentEvent {

    private View type;
    private int childIndex;
    private int groupIndex;


    public interface MyOnClickListenerChild{
        void myOnClickListenerChildNick(View v, int position, int groupPosition);
        void myOnClickListenerChildName(View v, int position, int groupPosition);
    }

    /**
     * Public, but also reachable through its getter and setter; it stays null when the index
     * constructor is used.
     */
    public MyOnClickListenerChild setOnClickListenChild;

    public CommentEvent(View type,int childIndex,int groupIndex){
        this.type = type;
        this.childIndex = childIndex;
        this.groupIndex = groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public MyOnClickListenerChild getSetOnClickListenChild() {
        return setOnClickListenChild;
    }

    public View getType() {
        return type;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setSetOnClickListenChild(MyOnClickListenerChild setOnClickListenChild) {
        this.setOnClickListenChild = setOnClickListenChild;
    }

    public void setType(View type) {
        this.type = type;
    }
    /**
     * Leaves type null and both indexes at zero.
     */
    public CommentEvent(MyOnClickListenerChild setOnClickListenChild) {
        this.setOnClickListenChild = setOnClickListenChild;
    }
}
