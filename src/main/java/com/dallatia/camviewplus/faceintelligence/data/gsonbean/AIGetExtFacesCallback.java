package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * The reply to AI_getExtraFaces: the extra photos of one registered face, read like the reply to
 * AI_getAddedFaces.
 */
public class AIGetExtFacesCallback extends AIGetAddedFacesCallback {
}
