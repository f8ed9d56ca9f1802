package com.alvenor.mlsuperauto.wxapi.Bean;

/**
 * The servers' request: a signed head and a body whose data is the call's bean.
 */
public class BasicPostBean {
    private HeadBean head;
    private BodyBean body;

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {
        private int cmd;
        private String noncestr;
        private String timestamp;
        private String sign;

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class BodyBean {
        private int errcode;
        private String errmsg;
        private Object data;

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
