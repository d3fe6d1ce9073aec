package com.zalvanor.recharge.bean;

/**
 * Answer of a QR request or a virtual recharge submit: the QR content in qrcodeUrl.
 */
public class QrcodeBean extends OnLineResult2 {
}
