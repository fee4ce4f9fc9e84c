// Stand-in for the device's backup of recordings to its USB disk (getUDiskBackupInfo/setUDiskBackupInfo over the SDK's async JSON).
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * The USB disk of a device whose description has "usb_backup" in its device block (HasStoreDevice,
 * RecordBackupInfo with the supported record types, file formats and streams). A ClipBackup copies
 * the size of the recordings it covers in tenths, one every 300 ms, each reported as a BackupCtl
 * alarm (BackupStatus 1 copying, 0 done, 2 cancelled); cancelTask stops it.
 */
public final class StandInUsbBackup {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "usb-backup");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger NEXT_TASK = new AtomicInteger(1);
    private static final Map<Integer, Task> TASKS = new ConcurrentHashMap<>();

    private static final class Task {
        long copied;
        long total;
        ScheduledFuture<?> future;
    }

    private StandInUsbBackup() {
    }

    /** The answer to a USB backup message, or null when the message is none; progress goes to report. */
    public static JsonObject answer(StandInDevice device, JsonObject message, Consumer<String> report) {
        String msgType = StandInDevice.str(message, "msgType");
        if (!msgType.endsWith("UDiskBackupInfo")) {
            return null;
        }
        JsonObject usb = device.device().getAsJsonObject("usb_backup");
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", msgType);
        JsonObject data = new JsonObject();
        answer.add("data", data);
        if (usb == null) {
            answer.addProperty("result", "failed");
            answer.addProperty("reason", "not_support");
        } else if (msgType.startsWith("get")) {
            usb.entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue().deepCopy()));
        } else {
            JsonObject request = message.has("data") ? message.getAsJsonObject("data") : new JsonObject();
            boolean done = request.has("cancelTask") ? cancel(request.get("cancelTask").getAsInt(), report)
                    : request.has("ClipBackup") && start(device, request.getAsJsonObject("ClipBackup"), report);
            data.addProperty("result", done ? "success" : "failed");
        }
        return answer;
    }

    private static boolean start(StandInDevice device, JsonObject clip, Consumer<String> report) {
        long begin = time(clip.getAsJsonArray("startTime"));
        long end = time(clip.getAsJsonArray("endTime"));
        int type = clip.get("recordType").getAsInt();
        JsonArray channels = clip.getAsJsonArray("channel");
        if (begin < 0 || end < begin || channels.size() == 0) {
            return false;
        }
        long total = 0;
        for (JsonElement element : device.recordings()) {
            JsonObject record = element.getAsJsonObject();
            boolean typeOk = (record.get("type").getAsInt() & type) != 0;
            if (channels.contains(record.get("channel")) && typeOk && time(StandInDevice.str(record, "begin")) <= end
                    && time(StandInDevice.str(record, "end")) >= begin) {
                total += record.get("size").getAsLong();
            }
        }
        int id = NEXT_TASK.getAndIncrement();
        Task task = new Task();
        task.total = total;
        TASKS.put(id, task);
        task.future = TIMER.scheduleAtFixedRate(() -> {
            synchronized (task) {
                if (TASKS.get(id) != task) {
                    return;
                }
                task.copied = Math.min(task.total, task.copied + Math.max(1, task.total / 10));
                boolean finished = task.copied >= task.total;
                report.accept(progress(id, task.copied, task.total, finished ? 0 : 1));
                if (finished) {
                    TASKS.remove(id);
                    task.future.cancel(false);
                }
            }
        }, 300, 300, TimeUnit.MILLISECONDS);
        return true;
    }

    private static boolean cancel(int id, Consumer<String> report) {
        Task task = TASKS.remove(id);
        if (task == null) {
            return false;
        }
        synchronized (task) {
            task.future.cancel(false);
            report.accept(progress(id, task.copied, task.total, 2));
        }
        return true;
    }

    private static String progress(int task, long copySize, long totalSize, int status) {
        JsonObject info = new JsonObject();
        info.addProperty("CopySize", copySize);
        info.addProperty("TotalSize", totalSize);
        info.addProperty("BackupStatus", status);
        JsonObject infoData = new JsonObject();
        infoData.addProperty("TaskId", task);
        infoData.add("RecrdBackupInfo", info);
        JsonObject alarm = new JsonObject();
        alarm.addProperty("mainType", "BackupCtl");
        alarm.addProperty("subType", "BackupProcess");
        alarm.add("infoData", infoData);
        return alarm.toString();
    }

    /** [year, month, day, hour, minute, second] */
    private static long time(JsonArray time) {
        return time(String.format("%d-%d-%d %d:%d:%d", time.get(0).getAsInt(), time.get(1).getAsInt(), time.get(2).getAsInt(),
                time.get(3).getAsInt(), time.get(4).getAsInt(), time.get(5).getAsInt()));
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
