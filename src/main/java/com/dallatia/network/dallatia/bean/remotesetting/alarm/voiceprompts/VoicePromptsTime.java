package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;


import java.io.Serializable;

public class VoicePromptsTime implements Serializable {
}
