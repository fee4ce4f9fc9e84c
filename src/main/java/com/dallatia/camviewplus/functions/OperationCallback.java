/*
 * Each outcome carries the device and the operation type, so one listener can serve several
 * operations.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * The outcome of an operation on a device; the type tells which operation (0 subscribe, 1 unsubscribe).
 */
public interface OperationCallback {
    void operationFailed(RSDevice rsDevice, int operationType);

    void operationSucceed(RSDevice rsDevice, int operationType);
}
