/*
 * Carries one message count; the no-argument constructor leaves msgsNum at Java's default of 0.
 */
package com.sylevo.cp365.events;

/*
 *作用：更新消息的event
 */
public class UpdateMessageEvent {
    int msgsNum;

    public UpdateMessageEvent(int msgsNum){
        this.msgsNum = msgsNum;
    }

    public UpdateMessageEvent(){

    }

    public int getMsgsNum() {
        return msgsNum;
    }
}
