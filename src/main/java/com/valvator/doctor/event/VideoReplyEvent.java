/*
 * Empty event that NoteFragment posts on EventBus after a reply is published.
 */
package com.valvator.doctor.event;

public class VideoReplyEvent {
    public VideoReplyEvent() {
    }
}
