// Stand-in for the Rong IM library (io.rong.imlib.model): the content of an IM message.
package io.rong.imlib.model;

public abstract class MessageContent {
}
