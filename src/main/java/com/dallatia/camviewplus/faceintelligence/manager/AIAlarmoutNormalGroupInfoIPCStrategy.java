/*
 * Parses a camera's face group, whose alarm outputs are a list of names, and otherwise edits it
 * like any alarm-out group.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.List;

/**
 * A camera's face group: its alarm outputs named by the camera (a list of names).
 */
public class AIAlarmoutNormalGroupInfoIPCStrategy extends AIAlarmoutGroupInfoStrategy<List<String>> {

    public AIAlarmoutNormalGroupInfoIPCStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        // true makes fromJson parse with the camera group type.
        super(context, intelligenceUtil, true);
    }
}
