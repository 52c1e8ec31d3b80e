// Stand-in for the IM SDK's message body (the in-memory IM of EMClient): only text bodies exist here.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
