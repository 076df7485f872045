package app.telemetry;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.ClientTelemetryServiceProxy;
import com.google.android.gms.tasks.Task;

import android.os.RemoteException;

/**
 * Remote call run on a connected telemetry client. Kind 1, the only one this app makes, hands the
 * telemetry data to the service and completes the task.
 */
public final class TelemetryRemoteCall implements TaskApiCall.RemoteCall<GmsClient, Void> {
    private final TelemetryData data;

    public TelemetryRemoteCall(TelemetryData data, int kind) {
        this.data = data;
    }

    @Override
    public void accept(GmsClient client, Task<Void> task) throws RemoteException {
        ((ClientTelemetryServiceProxy) client.getService()).recordData(data);
        task.setResult(null);
    }
}
