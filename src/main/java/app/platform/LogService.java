package app.platform;

import android.content.Context;
import android.net.Uri;

import com.bravolia.module.kernel.provider.ShareProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.res.service.FeedbackData;

/**
 * The feedback log: each report is appended, with its time, to a file in the app's files dir on a
 * background thread, and passed to the crash reporter as a breadcrumb (errors as non-fatal
 * exceptions). When the file passes MAX_SIZE it becomes the one kept old file and a new one starts.
 * A feedback mail attaches the current file.
 */
public final class LogService implements FeedbackData {

    private static final long MAX_SIZE = 512 * 1024;

    private final ExecutorService writer = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LogService");
        thread.setDaemon(true);
        return thread;
    });
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    private volatile File logFile;

    @Override
    public void init(Context context) {
        File dir = new File(context.getFilesDir(), "logs");
        logFile = new File(dir, "feedback.log");
    }

    @Override
    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
        append(message);
    }

    @Override
    public void logError(String message, Throwable throwable) {
        FirebaseCrashlytics.getInstance().log(message);
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        append("E " + message);
    }

    @Override
    public String getExtraInfo() {
        return "Locale:" + Locale.getDefault() + "\n" + "Time Zone:" + TimeZone.getDefault().getID();
    }

    @Override
    public Uri getCrashLogUri() {
        File file = logFile;
        if (file == null || !file.isFile() || file.length() == 0) {
            return null;
        }
        return ShareProvider.getShareUri(file);
    }

    private void append(String message) {
        final File file = logFile;
        if (file == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        // The format runs on the single writer thread, as SimpleDateFormat is not thread-safe.
        writer.execute(() -> write(file, timeFormat.format(new Date(time)) + " " + message + "\n"));
    }

    private static void write(File file, String line) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        if (file.length() > MAX_SIZE) {
            File old = new File(dir, file.getName() + ".1");
            old.delete();
            file.renameTo(old);
        }
        try (Writer out = new FileWriter(file, true)) {
            out.write(line);
        } catch (IOException ignored) {
            // A log line that can't be written is dropped.
        }
    }
}
