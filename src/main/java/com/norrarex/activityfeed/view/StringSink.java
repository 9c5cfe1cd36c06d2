/*
 * Single-method target that accepts one piece of text to show.
 */
package com.norrarex.activityfeed.view;

public interface StringSink {
    void setText(String text);
}
