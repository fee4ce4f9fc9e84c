/*
 * Parses a recorder's face group, whose alarm outputs are an AlarmOut, and otherwise edits it like
 * any alarm-out group.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AlarmOut;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * A recorder's face group: its alarm outputs named as the recorder's own (AlarmOut.local) and its
 * cameras' (AlarmOut.ipc).
 */
public class AIAlarmoutNormalGroupInfoStrategy extends AIAlarmoutGroupInfoStrategy<AlarmOut> {

    public AIAlarmoutNormalGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        // false makes fromJson parse with the recorder group type.
        super(context, intelligenceUtil, false);
    }
}
