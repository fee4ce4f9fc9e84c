package com.dallatia.network.dallatia.bean.ai;


import java.io.Serializable;

public class GetByIndexAddedFacesRequestBean implements Serializable {
}
