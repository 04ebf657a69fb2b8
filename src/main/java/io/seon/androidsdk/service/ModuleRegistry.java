/*
 * Builds one instance of each of ten probe types and keeps each in a typed field and also in a raw
 * list in a fixed order. It then links them all to a single Auth built from the config's auth
 * source. That Auth is attached first to the registry itself and then to every probe, so they all
 * share the same instance. The getters return the same instances for the registry's whole
 * lifetime. getProbes hands out the live internal list rather than a copy, so changes made through
 * it affect the registry.
 */
package io.seon.androidsdk.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds instances of probes
 */
class ModuleRegistry {

    private final SdkConfig config;
    private BatteryProbe batteryProbe;
    private NetworkProbe networkProbe;
    private CellProbe cellProbe;
    private WifiProbe wifiProbe;
    private MotionProbe motionProbe;
    private SensorProbe sensorProbe;
    private AppProbe appProbe;
    private BluetoothProbe bluetoothProbe;
    private ScreenProbe screenProbe;
    private LocationProbe locationProbe;

    /**
     * Registration order: battery, wifi, cell, network, motion, location, app, sensor, bluetooth,
     * screen.
     */
    private List probes;

    ModuleRegistry(SdkConfig config) {

        this.config = config;

        //instantiate probes
        batteryProbe = new BatteryProbe();
        wifiProbe = new WifiProbe();
        cellProbe = new CellProbe();
        networkProbe = new NetworkProbe();
        motionProbe = new MotionProbe();
        locationProbe = new LocationProbe();
        appProbe = new AppProbe();
        sensorProbe = new SensorProbe();
        bluetoothProbe = new BluetoothProbe();
        screenProbe = new ScreenProbe();

        //register probes
        probes = new ArrayList();
        probes.add(batteryProbe);
        probes.add(wifiProbe);
        probes.add(cellProbe);
        probes.add(networkProbe);
        probes.add(motionProbe);
        probes.add(locationProbe);
        probes.add(appProbe);
        probes.add(sensorProbe);
        probes.add(bluetoothProbe);
        probes.add(screenProbe);

        //share one auth instance between this registry and every probe
        Auth auth = new Auth(config.getAuthSource());
        auth.attach(this);

        // Each element is cast to Probe here, so a list element of another type would throw
        // ClassCastException during construction.
        for (Object probe: probes) {
            ((Probe)probe).attach(auth);
        }

    }

    public BatteryProbe getBatteryProbe() {
        return this.batteryProbe;
    }

    public SensorProbe getSensorProbe() {
        return this.sensorProbe;
    }

    /**
     * Get controlled probes
     * @return List of probes
     */
    public List getProbes() {
        return this.probes;
    }

    public WifiProbe getWifiProbe() {
        return this.wifiProbe;
    }

    public ScreenProbe getScreenProbe() {
        return this.screenProbe;
    }

    public CellProbe getCellProbe()
    {
        return this.cellProbe;
    }

    public NetworkProbe getNetworkProbe() {
        return this.networkProbe;
    }

    public MotionProbe getMotionProbe() {
        return this.motionProbe;
    }

    public LocationProbe getLocationProbe() {
        return this.locationProbe;
    }

    public BluetoothProbe getBluetoothProbe() {
        return this.bluetoothProbe;
    }

    public AppProbe getAppProbe() {
        return this.appProbe;
    }



}
