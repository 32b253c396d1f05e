/*
 * Checked exception for job framework failures, with or without a message.
 */
package com.midedor.dynasty.jobFrame.domain;

public class JobFrameException extends Exception {

    public JobFrameException(String s){
        super(s);
    }

    public JobFrameException(){
        super();
    }
}
