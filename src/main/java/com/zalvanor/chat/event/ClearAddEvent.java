package com.zalvanor.chat.event;

/** Posted when the group room is opened: the home tile drops its @-mention. */
public class ClearAddEvent {
}
