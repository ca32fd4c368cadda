package com.pet.online.event;

/**
 * A feedback label and whether it is now checked.
 */
public class FeedEvent {
    private String label;
    private boolean checked;

    public FeedEvent(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }
}
