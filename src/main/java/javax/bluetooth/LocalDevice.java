package javax.bluetooth;

import android.bluetooth.BluetoothAdapter;

import java.io.IOException;

/**
 * The local Bluetooth device, backed by Android's default BluetoothAdapter.
 */
public class LocalDevice {

	private static LocalDevice localDevice;

	private final BluetoothAdapter adapter;

	private LocalDevice(BluetoothAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Synchronized so concurrent first calls build one instance; later calls reuse it without
	 * asking the adapter again.
	 */
	public static synchronized LocalDevice getLocalDevice() throws IOException {
		if (localDevice == null) {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			// Devices without Bluetooth have no default adapter.
			if (adapter == null) {
				throw new IOException("no Bluetooth adapter");
			}
			localDevice = new LocalDevice(adapter);
		}
		return localDevice;
	}

	/** The address as 12 hex digits without separators, e.g. "0123456789AB". */
	public String getBluetoothAddress() {
		String address = adapter.getAddress();
		// Android gives colon-separated pairs; dropping the colons leaves the 12 hex digits.
		return address == null ? null : address.replace(":", "");
	}
}
