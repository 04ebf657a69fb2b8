/*
 * Turns a parsed DER sequence into four nullable fields by position. Elements 0 and 3 become
 * trimmed Base64 text of their octets, element 1 becomes a boolean and element 2 an integer. Each
 * element is read in its own try block, so a wrong type or a failed read leaves only that field
 * null. Two nested enums name verification outcomes and key lock states.
 */
package io.seon.androidsdk.service;

import android.util.Base64;

import asn1.DerBoolean;
import asn1.DerInteger;
import asn1.DerOctetString;
import asn1.DerSequence;

import java.math.BigInteger;

/**
 * Reads a DER sequence of up to four elements: an octet string, a boolean,
 * an integer and another octet string. Elements that fail to parse stay null.
 */
class CertificateInfo {

    public enum VerificationStatus {

        VERIFIED, SELF_SIGNED, UNVERIFIED, FAILED, ERROR;

        /**
         * Maps 0 to 3 onto the first four constants in order. Any other value, such as 7, gives
         * ERROR, and so does a null status, because the NullPointerException from intValue is
         * caught.
         */
        public static VerificationStatus fromInteger(BigInteger status) {
            try {
                switch (status.intValue()) {
                    case 0:  return VERIFIED;
                    case 1:  return SELF_SIGNED;
                    case 2:  return UNVERIFIED;
                    case 3:  return FAILED;
                }
            }
            catch (Exception e) {
                return ERROR;
            }
            return ERROR;
        }

    }

    public enum KeyLockState {
        UNLOCKED_HW, LOCKED_HW, UNLOCKED_SW, LOCKED_SW, ERROR
    }


    private BigInteger serialNumber = null;
    private Boolean valid = null;
    private String certificate = null;
    private String signature = null;

    CertificateInfo(DerSequence seq)
    {
        // The loop index picks the field to fill. Elements past index 3 are ignored, and a shorter
        // sequence leaves the later fields null.
        for(int i=0; i<seq.size(); i++)
        {
            switch (i)
            {
                case 0:
                    try {
                        // Base64.DEFAULT wraps long output with line breaks and ends it with a
                        // newline; trim removes only the leading and trailing whitespace, so inner
                        // breaks stay.
                        this.certificate = Base64.encodeToString(((DerOctetString) seq.get(0)).getOctets(), Base64.DEFAULT).trim();
                    }
                    catch (Exception e) {

                    }
                    break;
                case 1:
                    try {
                        this.valid = ((DerBoolean) seq.get(1)).getValue();
                    }
                    catch (Exception e) {

                    }
                    break;
                case 2:
                    try {
                        this.serialNumber = ((DerInteger) seq.get(2)).getValue();
                    }
                    catch (Exception e) {

                    }
                    break;
                case 3:
                    try {
                        this.signature = Base64.encodeToString(((DerOctetString) seq.get(3)).getOctets(), Base64.DEFAULT).trim();
                    }
                    catch (Exception e) {

                    }
                    break;
            }
        }

    }

    /**
     * Null when element 1 was absent or was not a DER boolean.
     */
    public Boolean isValid() {
        return valid;
    }

    public String getSignature() {
        return signature;
    }

    public String getCertificate() {
        return certificate;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }
}
