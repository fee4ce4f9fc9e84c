package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * The reply to AI_getExtraFaces, handed on as it is parsed.
 */
public class AIGetExtFacesCallback {
}
