/*
 * Tests TelemetryClient against Robolectric's bind-service shadow. A plain Binder registered for
 * the bind plays the telemetry service and decodes each incoming TelemetryData parcel. The second
 * test registers nothing and expects a failed task, and the third builds the service client
 * directly to check its request extras and how it turns a binder into the service interface.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.ClientTelemetryServiceProxy;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    /**
     * Interface token expected both on each transaction and as the bind intent's descriptor extra.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendTelemetryReachesTheServiceAndCompletesTheTask() {
        List<Integer> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface consumes the token header, which leaves the parcel positioned
                // at the TelemetryData that follows.
                data.enforceInterface(DESCRIPTOR);
                received.add(TelemetryData.CREATOR.createFromParcel(data).telemetryConfigVersion);
                return true;
            }
        };
        // Binds to this component are answered with the binder above. The connection is delivered
        // through the main looper, hence the idle before the checks.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Telemetry"), service);

        Task<Void> task = new TelemetryClient(app).sendTelemetry(new TelemetryData(42));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isSuccessful());
        assertEquals(List.of(42), received);
        Intent bind = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.gms.common.telemetry.service.START", bind.getAction());
        assertEquals(DESCRIPTOR, bind.getStringExtra("descriptor"));
        // The bind intent carries service id 270, and since no API name was given, the extras
        // bundle must have no api key.
        assertEquals(270, bind.getIntExtra("serviceId", 0));
        assertFalse(bind.getBundleExtra("extras").containsKey("api"));
    }

    @Test
    public void sendTelemetryFailsTheTaskWhenTheServiceGivesNoBinder() {
        // With no binder registered the bind yields no service, and the task must still complete,
        // as a failure.
        Task<Void> task = new TelemetryClient(app).sendTelemetry(new TelemetryData(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
    }

    @Test
    public void serviceClientPassesItsApiNameAndWrapsForeignBinders() {
        TelemetryClientBuilder builder = new TelemetryClientBuilder();
        TelemetryServiceClient named = (TelemetryServiceClient) builder.buildClient(app, Looper.getMainLooper(), new ClientSettings(), new TelemetryLoggingOptions("app-api"), null, null);
        assertEquals("app-api", named.getGetServiceRequestExtraArgs().getString("api"));

        Binder local = new Binder();
        ClientTelemetryServiceProxy own = new ClientTelemetryServiceProxy(local);
        local.attachInterface(own, DESCRIPTOR);
        // A binder whose local interface is already a proxy for the descriptor is returned as is,
        // a foreign binder is wrapped in a new proxy, and null gives null.
        assertSame(own, named.createServiceInterface(local));
        Binder foreign = new Binder();
        assertSame(foreign, ((ClientTelemetryServiceProxy) named.createServiceInterface(foreign)).asBinder());
        assertNull(named.createServiceInterface(null));
    }
}
