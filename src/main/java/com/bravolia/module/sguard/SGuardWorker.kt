/*
 * Starts a chosen Android Service in the foreground with the action "SGuard_ping" when WorkManager
 * runs this job, copying the job's input data into the Intent as extras. Callers build the input
 * with buildInputData, which stores the service class name under a private key beside the payload.
 * The init block turns that name into a Class once, and doWork uses it, skipping that key when
 * copying extras. A missing or unloadable name leaves serviceClass null, and doWork then only
 * logs; each path returns success, so no retry is asked for.
 */
package com.bravolia.module.sguard

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.XLogger
import java.io.Serializable

class SGuardWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Null when the input holds no class name or the name could not be loaded.
     */
    private val serviceClass: Class<out Service>?

    companion object {
        private const val KEY_SERVICE_CLASS = "SGuardWorker_sk"
        private const val TAG = "SGuardWorker"

        // The class name is put first and the payload after it, so a payload entry under the same
        // key replaces the class name.
        fun buildInputData(serviceClazz: Class<out Service>, payload: Data): Data {
            val builder = Data.Builder()
            builder.putString(KEY_SERVICE_CLASS, serviceClazz.name)
            builder.putAll(payload)
            return builder.build()
        }
    }

    init {
        serviceClass = inputData.getString(KEY_SERVICE_CLASS).let {
            if (it == null) {
                null
            } else {
                // Any load or cast failure lands in the catch below rather than failing
                // construction.
                try {
                    @Suppress("UNCHECKED_CAST") val clazz = Class.forName(it) as Class<out Service>
                    XLogger.info("got class: %s", clazz.name)
                    clazz
                } catch (e: Exception) {
                    XLogger.errorAndReport(TAG, e, "no invalid class, stop worker")
                    // Asks WorkManager to cancel this worker's own request by its id, and
                    // serviceClass is left null.
                    WorkManager.getInstance(context).cancelWorkById(id)
                    null
                }
            }
        }
    }

    override fun doWork(): Result {
        if (serviceClass == null) {
            XLogger.errorAndReport(TAG, null, "doWork but got null serviceClass")
        } else {
            val intent = Intent(applicationContext, serviceClass)
            intent.action = "SGuard_ping"
            val data = inputData.keyValueMap
            if (data.isNotEmpty()) {
                for ((key, value) in inputData.keyValueMap) {
                    if (KEY_SERVICE_CLASS == key) {
                        continue
                    }

                    // Boolean, the numbers and String are checked before Serializable because they
                    // are Serializable too, and the typed putExtra overloads keep their own extra
                    // types.
                    if (value is Boolean) {
                        intent.putExtra(key, value)
                    } else if (value is Int) {
                        intent.putExtra(key, value)
                    } else if (value is Float) {
                        intent.putExtra(key, value)
                    } else if (value is Short) {
                        intent.putExtra(key, value)
                    } else if (value is Double) {
                        intent.putExtra(key, value)
                    } else if (value is Long) {
                        intent.putExtra(key, value)
                    } else if (value is String) {
                        intent.putExtra(key, value)
                    } else if (value is Byte) {
                        intent.putExtra(key, value)
                    } else if (value is Array<*>) {
                        when {
                            value.isArrayOf<Int>() -> intent.putIntegerArrayListExtra(
                                key,
                                ArrayList(value.map { it as Int })
                            )
                            // A String array is caught here before the CharSequence branch, so it
                            // arrives as a String list.
                            value.isArrayOf<String>() -> intent.putStringArrayListExtra(
                                key,
                                ArrayList(value.map { it as String })
                            )
                            value.isArrayOf<Parcelable>() -> intent.putParcelableArrayListExtra(
                                key,
                                ArrayList(value.map { it as Parcelable })
                            )
                            value.isArrayOf<CharSequence>() -> intent.putCharSequenceArrayListExtra(
                                key,
                                ArrayList(value.map { it as CharSequence })
                            )
                        }
                    } else if (value is Serializable) {
                        intent.putExtra(key, value)
                    } else if (value is Parcelable) {
                        intent.putExtra(key, value)
                    }
                }
            }

            // On API 26 and later this uses startForegroundService, and earlier it uses
            // startService; the service must then call startForeground itself.
            ContextCompat.startForegroundService(applicationContext, intent)
            XLogger.infoAndReport(TAG, "do work: %s", intent)
        }
        return Result.success()
    }

    override fun onStopped() {
        XLogger.infoAndReport(TAG, "onStopped for: %s", serviceClass?.name)
    }
}
