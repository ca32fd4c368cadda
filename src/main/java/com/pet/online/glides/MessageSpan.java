package com.pet.online.glides;

/**
 * Carries the spans of a tapped rich text (an Object[]) in a handler message.
 */
public class MessageSpan {
    private Object obj;

    public Object getObj() {
        return obj;
    }
}
