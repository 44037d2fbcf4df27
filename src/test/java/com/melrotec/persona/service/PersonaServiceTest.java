/*
 * Robolectric tests of PersonaService, the background service that shows a system notification
 * when a chat message appears under the signed-in user's Firebase notification node. The first
 * test follows the normal path: the channel list requests the service, a message arrives,
 * notification 123 is posted and opens the notifications list. The second turns the settings
 * switch off and on, checking that the service stops and then comes back. The third starts the
 * service with notifications disabled, then sends a boot broadcast and checks the repeating alarm
 * that restarts it.
 */
package com.melrotec.persona.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ListChannelActivity;
import com.melrotec.persona.activity.ListNotificationsActivity;
import com.melrotec.persona.activity.SettingsBaruActivity;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.AnswerObject;
import com.melrotec.persona.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PersonaServiceTest {

    /**
     * The application is taken when each test instance is built, so every test reads notifications
     * from the application Robolectric set up for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** A chat partner's message lands in users/<uid>/notification, as ChatActivity writes it. */
    private static void message(String uid) {
        // push() creates a new child key on every call, so each call adds one more message instead
        // of overwriting an earlier one.
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/notification").push()
                .setValue(new AnswerObject("friend", "Hi", "Sari", "Female", "chat1", "q1", "Question"));
    }

    @Test
    public void signedInUserGetsANotificationThatOpensTheList() throws Exception {
        final String uid = Backend.signIn("Tari", "female");
        ListChannelActivity channels = Robolectric.setupActivity(ListChannelActivity.class);
        // Robolectric only records the start request without running the service, so the test
        // builds the service from that intent and delivers onStartCommand itself, with flags 0 and
        // start id 1.
        Intent start = shadowOf(channels).getNextStartedService();
        assertEquals(PersonaService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(PersonaService.class, start).create().startCommand(0, 1);

        message(uid);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Both conditions must hold: notification 123 is posted and the node reads back as
                // "null", so the test also requires that the service consumed the message.
                return shadowOf(notifications).getNotification(123) != null && Backend.read("users/" + uid + "/notification").equals("null");
            }
        });
        Notification notification = shadowOf(notifications).getNotification(123);
        assertEquals("Hey!", shadowOf(notification).getContentTitle());
        assertEquals("You got new Notification in Persona", shadowOf(notification).getContentText());
        // The content intent is a PendingIntent, and its shadow exposes the wrapped Intent so the
        // target activity can be checked.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ListNotificationsActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void theSettingsSwitchStopsTheNotificationsAtOnceAndBringsThemBack() throws Exception {
        final String uid = Backend.signIn("Vina", "female");
        ListChannelActivity channels = Robolectric.setupActivity(ListChannelActivity.class);
        // Started twice: by the channels screen and by the restart alarm.
        Intent start = shadowOf(channels).getNextStartedService();
        // The controller is kept so that this same service instance can be destroyed after the
        // switch stops it.
        ServiceController<PersonaService> running = Robolectric.buildService(PersonaService.class, start).create().startCommand(0, 1).startCommand(0, 2);
        shadowOf(channels).clickMenuItem(R.id.menu_setting);
        // Clicking the menu item only records the activity start, so that recorded intent is used
        // to build and set up the settings screen.
        SettingsBaruActivity settings = Robolectric.buildActivity(SettingsBaruActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.switch_notification).performClick();
        assertEquals(PersonaService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        // A recorded stop request does not run onDestroy under Robolectric, so the test destroys
        // the service to act as the system would.
        running.destroy();
        message(uid);
        Backend.awaitNode("users/" + uid + "/notification");
        // The node is awaited first, so the message really exists, and then the main looper runs
        // for a second so that any listener still attached would have had time to post.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(notifications).getNotification(123));

        settings.findViewById(R.id.switch_notification).performClick();
        start = shadowOf(settings).getNextStartedService();
        assertEquals(PersonaService.class.getName(), start.getComponent().getClassName());
        // Switching notifications back on requests a new start, and a fresh instance built from
        // that intent must post the notification again.
        Robolectric.buildService(PersonaService.class, start).create().startCommand(0, 1);
        message(uid);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(notifications).getNotification(123) != null;
            }
        });
    }

    @Test
    public void withNotificationsOffItStopsAndBootSchedulesItsRestart() throws Exception {
        Backend.signIn("Umar", "male");
        new SessionManager(app).setNotification(false);
        PersonaService service = Robolectric.buildService(PersonaService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A null firebase field shows that the service attached no listener before stopping
        // itself.
        assertNull(service.firebase);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast reaches its receiver only when the main looper runs, so the alarm can
        // be read only after this call.
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 10 * 1000 ms gives a 10-second repeat interval for restarting the service.
        assertEquals(10 * 1000, alarm.interval);
        assertEquals(PersonaService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
