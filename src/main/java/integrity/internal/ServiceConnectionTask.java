/*
 * Runs one of two jobs, chosen by kind. Kind 0, built from a TextStyles and a Context, completes
 * the TextStyles versionSource with the Play Services version code. Kind 1, built from a
 * ConnectionOwner and an IBinder, turns the binder into the classic or express interface according
 * to the connection's ServiceKind code. It stores that interface in the connection, registers the
 * connection's death recipient, then runs and clears the requests queued in pending. Tasks posted
 * before the bind finished are sent at this point.
 */
package integrity.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.billing.ConnectionOwner;
import shared.ServiceKind;
import photo.ExpressConstants;
import photo.ExpressIntegrityService;
import photo.ExpressProxy;
import photo.IntegrityConstants;
import photo.IntegrityService;
import photo.IntegrityServiceProxy;
import androidx.work.Logger;
import photo.PlayServices;
import photo.ServiceConnection;
import photo.ServiceRequestTask;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class ServiceConnectionTask extends ServiceRequestTask {
  /**
   * 1 selects the binder path; 0 selects the version lookup.
   */
  public final int kind;
  /**
   * payload is the IBinder for kind 1 or the Context for kind 0, and owner is the matching
   * ConnectionOwner or TextStyles, as execute's casts expect.
   */
  public final Object payload;
  public final Object owner;

  public ServiceConnectionTask(ConnectionOwner owner, IBinder binder) {
    super();
    this.kind = 1;
    this.payload = binder;
    this.owner = owner;
  }

  public ServiceConnectionTask(TextStyles service, TaskCompletionSource source, Context context) {
    super(source);
    this.kind = 0;
    this.payload = context;
    this.owner = service;
  }

  public final void execute() {
    int i = kind;
    Object x = payload;
    Object y = owner;
    switch(i) {
      case 0:
        Context context = (Context) x;
        ((TextStyles) y).versionSource.trySetResult(PlayServices.getVersionCode(context));
        return;
      default:
        ServiceConnection connection = (ServiceConnection) ((ConnectionOwner) y).connection;
        ServiceKind serviceKind = connection.kind;
        ArrayList pending = connection.pending;
        IBinder binder = (IBinder) x;
        // Code 23 selects the classic integrity interface; every other code selects the express
        // one.
        switch(serviceKind.code) {
          case 23:
            int value = IntegrityConstants.value;
            IInterface iface = null;
            // A null binder leaves iface null, and that null is what gets stored as the service.
            if (binder != null) {
              // queryLocalInterface returns the implementation directly when the service is in the
              // same process. Otherwise a proxy is made that sends calls across the binder under
              // this descriptor.
              iface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
              if (iface instanceof IntegrityService) {
                iface = (IntegrityService) iface;
              } else {
                iface = new IntegrityServiceProxy(binder, "com.google.android.play.core.integrity.protocol.IIntegrityService");
              }
            }
            connection.service = iface;
            Logger logger = connection.logger;
            logger.debug("linkToDeath");
            try {
              // Linking lets the connection learn when the remote process dies. A failure here is
              // only logged, and the queued requests still run.
              connection.service.asBinder().linkToDeath(connection.deathRecipient, 0);
            } catch (RemoteException e) {
              logger.error(e, "linkToDeath failed");
            }
            connection.connected = false;
            // Run the requests queued while the service was connecting
            for (Runnable r : (ArrayList<Runnable>) pending) {
              r.run();
            }
            // The list is cleared only after every runnable has returned. A runnable that throws
            // leaves the rest unrun and the list uncleared.
            pending.clear();
            return;
          default:
            value = ExpressConstants.value;
            iface = null;
            if (binder != null) {
              iface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
              if (iface instanceof ExpressIntegrityService) {
                iface = (ExpressIntegrityService) iface;
              } else {
                iface = new ExpressProxy(binder, "com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
              }
            }
            // Same steps as the code-23 branch, applied to the express interface.
            connection.service = iface;
            logger = connection.logger;
            logger.debug("linkToDeath");
            try {
              connection.service.asBinder().linkToDeath(connection.deathRecipient, 0);
            } catch (RemoteException e) {
              logger.error(e, "linkToDeath failed");
            }
            connection.connected = false;
            // Run the requests queued while the service was connecting
            for (Runnable r : (ArrayList<Runnable>) pending) {
              r.run();
            }
            pending.clear();
            return;
        }
    }
  }
 }
