/*
 * Gathers fields read by index from a B_2 sequence and exposes them through getters. The B_2
 * constructor reads elements 0 to 4, 6 and 7, each in its own try block, stores the results with
 * the given context, and sets verified to false. The String constructor only puts that string into
 * the chain and sets verified to true. The certificate list and further chain entries are supplied
 * afterwards through setCertificates and addAllToChain. SecurityLevel.fromValue maps the stored
 * integer levels to enum values.
 */
package io.seon.androidsdk.service;

import fi.B_2;
import fi.g_2;
import fi.o_2;
import fi.u_2;

import java.util.ArrayList;

class KeyAttestation {
    /**
     * Null until setCertificates is called; getCertificates returns this same list, not a copy.
     */
    private ArrayList certificates;
    /**
     * Never null. It grows only through addAllToChain or the String constructor, and getChain
     * hands out this live list.
     */
    private final ArrayList chain = new ArrayList();
    /**
     * Set only by the B_2 constructor, so it stays null for objects built from a String.
     */
    private OpenFilterEvent.CacheResultFailure context;
    private AsyncHandler hardwareEnforced;
    private AsyncHandler softwareEnforced;
    private String attestationChallenge;
    /**
     * These four stay null when their element is absent, has an unexpected type or fails to parse;
     * SecurityLevel.fromValue maps such a null to ERROR.
     */
    private Integer keymasterSecurityLevel;
    private Integer attestationSecurityLevel;
    private Integer keymasterVersion;
    private Integer attestationVersion;
    /**
     * Final, so each constructor must assign it exactly once: false for the B_2 constructor, true
     * for the String one.
     */
    private final Boolean verified;

    public String getAttestationChallenge() {
        return attestationChallenge;
    }

    public void addAllToChain(ArrayList arrayList) {
        chain.addAll(arrayList);
    }

    public Integer getKeymasterVersion() {
        return keymasterVersion;
    }

    public void setCertificates(ArrayList arrayList) {
        certificates = arrayList;
    }

    public Integer getAttestationVersion() {
        return attestationVersion;
    }

    public ArrayList getCertificates() {
        return certificates;
    }

    public OpenFilterEvent.CacheResultFailure getContext() {
        return context;
    }

    public Integer getKeymasterSecurityLevel() {
        return keymasterSecurityLevel;
    }

    public Integer getAttestationSecurityLevel() {
        return attestationSecurityLevel;
    }

    public ArrayList getChain() {
        return chain;
    }

    public Boolean getVerified() {
        return verified;
    }

    public AsyncHandler getSoftwareEnforced() {
        return softwareEnforced;
    }

    public AsyncHandler getHardwareEnforced() {
        return hardwareEnforced;
    }

    /**
     * A sequence shorter than eight elements leaves the later fields null. For example, with t()
     * returning 5, only elements 0 to 4 are read, and softwareEnforced and hardwareEnforced stay
     * null.
     */
    public KeyAttestation(B_2 sequence, OpenFilterEvent.CacheResultFailure context) {
        this.context = context;

        // An element that fails to parse leaves its field unset.
        for (int i = 0; i < sequence.t(); ++i) {
            // Indices ascend, so keymasterVersion (element 2) is already set when element 7 is
            // read.
            switch (i) {
                case 7:
                    try {
                        B_2 enforcedSequence = (B_2) sequence.p(7);
                        // A keymasterVersion of 0 leaves hardwareEnforced null. If element 2
                        // failed, unboxing the null keymasterVersion throws, which is caught, and
                        // hardwareEnforced also stays null.
                        this.hardwareEnforced = this.keymasterVersion == 0 ? null : new AsyncHandler(enforcedSequence, true);
                    } catch (Exception ignored) {
                    }
                    break;

                case 6:
                    try {
                        B_2 enforcedSequence = (B_2) sequence.p(6);
                        softwareEnforced = new AsyncHandler(enforcedSequence, false);
                    } catch (Exception ignored) {
                    }
                    break;

                case 5:
                // Element 5 and any index above 7 are read past and ignored.
                default:
                    break;

                case 4:
                    try {
                        attestationChallenge = gi.d_2.d(u_2.q(sequence.p(4)).s());
                    } catch (Exception ignored) {
                    }
                    break;

                case 3:
                    try {
                        // Elements 1 and 3 are cast to g_2 and read with q(), while elements 0 and
                        // 2 are cast to o_2 and read with s(). An element of the other type throws
                        // ClassCastException, which is swallowed.
                        keymasterSecurityLevel = ((g_2) sequence.p(3)).q().intValue();
                    } catch (Exception ignored) {
                    }
                    break;

                case 2:
                    try {
                        keymasterVersion = ((o_2) sequence.p(2)).s().intValue();
                    } catch (Exception ignored) {
                    }
                    break;

                case 1:
                    try {
                        attestationSecurityLevel = ((g_2) sequence.p(1)).q().intValue();
                    } catch (Exception ignored) {
                    }
                    break;

                case 0:
                    try {
                        attestationVersion = ((o_2) sequence.p(0)).s().intValue();
                    } catch (Exception ignored) {
                    }
                    break;
            }
        }

        // Assigned after the loop so that it is set even when every element fails.
        verified = false;
    }

    /**
     * Leaves every field except chain and verified null, including context and certificates.
     */
    public KeyAttestation(String s) {
        chain.add(s);
        verified = true;
    }

    public enum SecurityLevel {
        SOFTWARE,
        TRUSTED_ENVIRONMENT,
        STRONGBOX,
        ERROR;

        /**
         * Unboxing a null argument throws NullPointerException, which is caught, so null maps to
         * ERROR like any value outside 0 to 2. For example, 1 gives TRUSTED_ENVIRONMENT and 3
         * gives ERROR.
         */
        public static SecurityLevel fromValue(Integer integer) {
            try {
                int i = integer;
                if (i == 0) {
                    return SecurityLevel.SOFTWARE;
                }
                if (i == 1) {
                    return SecurityLevel.TRUSTED_ENVIRONMENT;
                }
                if (i == 2) {
                    return SecurityLevel.STRONGBOX;
                }
            } catch (Exception ignored) {
            }
            return ERROR;
        }
    }
}
