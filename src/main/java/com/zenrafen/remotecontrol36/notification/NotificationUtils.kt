/*
 * Builds and posts one local notification whose title and body are picked at random from a bundled
 * JSON asset, and tapping it reopens HomeActivity. The constructor registers the channel, then
 * loads the asset and prepares the builder. launchNotification therefore posts only the entry
 * chosen at construction time. Each call uses id 0, so it replaces any earlier notification from
 * this class.
 */
package com.zenrafen.remotecontrol36.notification

import zenrafen.com.tvremote.Constant
import zenrafen.com.tvremote.HomeActivity
import zenrafen.com.tvremote.R
import zenrafen.com.tvremote.notification.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class NotificationUtils(context: Context){

    var notificationList: ArrayList<Notification?>?=null
    /**
     * Stays null if the asset is not valid JSON; getNotification returns it unchanged, and the
     * title and text then become null.
     */
    var loadedNotificationList: ArrayList<Notification?>? = null
    private val CHANNEL_ID: String
    private lateinit var notificationBuilder: NotificationCompat.Builder
    val notificationManager: NotificationManagerCompat
    private var mContext:Context = context;

    init {
        mContext = context;
        notificationManager = NotificationManagerCompat.from(context)
        // Must be assigned before the two calls below, since both read CHANNEL_ID.
        CHANNEL_ID = "All Remote Control"
        createNotificationChannel()
        initNotificationBuilder()
    }

    fun launchNotification(){
        NotificationManagerCompat.from(mContext)
        // The fixed id 0 means a repeated launch replaces the shown notification instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Daily Notification"
            val descriptionText = "Qureka Lite Earn Money"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering an id that already exists keeps that channel's current user settings.
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getNotification(): ArrayList<Notification?>? {
        val json = Constant.loadJSONFromAsset(mContext, "notifications.json")
        try {
            val obj = JSONObject(json)
            val notificationJson = obj.getJSONArray("notification")
            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson maps each array entry to
            // Notification.
            val type = object : TypeToken<ArrayList<Notification?>?>() {}.type
            loadedNotificationList = gson.fromJson(notificationJson.toString(), type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return loadedNotificationList
    }

    private fun initNotificationBuilder(){
        val notificationIntent = Intent(mContext, HomeActivity::class.java)
        // Combining CLEAR_TASK with NEW_TASK starts HomeActivity in a fresh task and drops any
        // activities already open.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_IMMUTABLE exists only from API 23. UPDATE_CURRENT makes an existing matching
        // PendingIntent with request code 0 take the new extras.
        val pendingFlag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        notificationIntent.putExtra("from","notification")
        val contentIntent = PendingIntent.getActivity(mContext, 0,
                notificationIntent, pendingFlag)
        notificationList = getNotification()
        // The index runs from 0 to 9 inclusive, so the asset needs at least ten entries. For
        // example, 7 selects the eighth entry for both title and body, keeping them paired.
        val randomValue = (0..9).random()

        val builder = NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.remote)
                .setContentTitle(notificationList?.get(randomValue)?.header)
                .setContentText(notificationList?.get(randomValue)?.body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)

        // Always assigned from init, which satisfies the lateinit before launchNotification can
        // read it.
        notificationBuilder = builder
    }
}
