/*
 * A single callback interface that carries the tapped RSGroup from a group list to whatever
 * handles it.
 */
package com.dallatia.camviewplus.live.group;

import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * Told when a favourite group row is tapped, to play the group's channels.
 */
public interface GroupItemClickListener {
    void groupItemClick(RSGroup rsGroup);
}
