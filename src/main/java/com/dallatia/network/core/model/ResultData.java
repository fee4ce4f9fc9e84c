package com.dallatia.network.core.model;

/**
 * The data of a Set reply whose status fields alone are read.
 */
public class ResultData {
}
