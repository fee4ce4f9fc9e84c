/*
 * Mutable holder describing the state of a data operation: its kind, whether it has finished,
 * whether it succeeded, plus an optional payload and message. The static factories build three
 * states for IDLE, MORE and SAVE: doing (not finished), fail (finished, not succeeded) and succeed
 * (finished and succeeded). The IDLE and MORE fail factories attach a message and their succeed
 * factories attach data, while the SAVE variants attach neither. REFRESH has no factory and is
 * built through the constructor.
 */
package com.dallatia.camviewplus.base;

public class Resource<T> {

    public enum OperationType {
        IDLE, REFRESH, MORE, SAVE
    }

    private T mData;
    /**
     * Defaults to an empty string, so getMessage returns non-null unless setMessage was given
     * null.
     */
    private String mMessage = "";
    private boolean mIsFinished;
    private OperationType mOperation;
    private boolean mIsSucceeded;

    /**
     * Leaves data null and the message empty for the factories to fill afterwards; an unfinished
     * but succeeded combination is accepted here although no factory builds one.
     */
    public Resource(OperationType operation, boolean isFinished, boolean isSucceeded) {
        mIsFinished = isFinished;
        mOperation = operation;
        mIsSucceeded = isSucceeded;
    }

    public static <T> Resource<T> newMoreDoing() {
        return new Resource<T>(OperationType.MORE, false, false);
    }

    public static <T> Resource<T> newMoreFail(String message) {
        Resource<T> resource = new Resource<>(OperationType.MORE, true, false);
        resource.setMessage(message);
        return resource;
    }

    public static <T> Resource<T> newMoreSucceed(T data) {
        Resource<T> resource = new Resource<>(OperationType.MORE, true, true);
        resource.setData(data);
        return resource;
    }

    public static <T> Resource<T> newSaveDoing() {
        return new Resource<T>(OperationType.SAVE, false, false);
    }

    public static <T> Resource<T> newSaveFail() {
        return new Resource<T>(OperationType.SAVE, true, false);
    }

    public static <T> Resource<T> newSaveSucceed() {
        return new Resource<T>(OperationType.SAVE, true, true);
    }

    public static <T> Resource<T> newIdleDoing() {
        return new Resource<T>(OperationType.IDLE, false, false);
    }

    public static <T> Resource<T> newIdleFail(String message) {
        Resource<T> resource = new Resource<>(OperationType.IDLE, true, false);
        resource.setMessage(message);
        return resource;
    }

    public static <T> Resource<T> newIdleSucceed(T data) {
        Resource<T> resource = new Resource<>(OperationType.IDLE, true, true);
        resource.setData(data);
        return resource;
    }

    public T getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public OperationType getOperation() {
        return mOperation;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public boolean isSucceeded() {
        return mIsSucceeded;
    }

    public void setData(T data) {
        mData = data;
    }

    public void setFinished(boolean finished) {
        mIsFinished = finished;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setOperation(OperationType operation) {
        mOperation = operation;
    }

    public void setSucceeded(boolean succeeded) {
        mIsSucceeded = succeeded;
    }
}
