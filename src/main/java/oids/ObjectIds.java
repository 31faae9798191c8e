package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds {

    /**
     * Dotted identifier strings wrapped in ASN1ObjectIdentifier. Interface fields are implicitly public
     * static final.
     */
    ASN1ObjectIdentifier firstOid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ASN1ObjectIdentifier secondOid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");

}
