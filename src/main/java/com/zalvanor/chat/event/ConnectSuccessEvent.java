package com.zalvanor.chat.event;

/** Posted by ChatClient when the chat socket has opened. */
public class ConnectSuccessEvent {
}
