// Stand-in for the Easemob chat SDK's com.easemob.chat.MessageBody (not in any public Maven repository).
package com.easemob.chat;

/**
 * The content of a message: text, voice or image.
 */
public abstract class MessageBody {
}
