package com.quamevik.baselibrary.nets;

/**
 * EventBus event: the login is no longer valid. Open screens finish on it.
 */
public class TokenExpiredEvent {
}
