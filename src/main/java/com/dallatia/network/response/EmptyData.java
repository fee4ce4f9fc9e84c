package com.dallatia.network.response;

import java.io.Serializable;

/**
 * A payload with no fields: the data of a request that only names its page, or of a reply whose
 * status alone matters.
 */
public class EmptyData implements Serializable {
}
