/*
 * Maps a nested response into five levels of types. At the top are the envelope fields.
 * ShowapiResBodyBean holds remark, ret_code and Response, and ResponseBean holds Source, Target,
 * RequestId, SessionUuid and ImageRecord. ImageRecordBean wraps a list, and each ValueBean holds
 * SourceText, TargetText and four ints. Data is read top-down, for example
 * getShowapi_res_body().getResponse().getImageRecord().getValue(), and any link in that chain is
 * null if it was never set. Unlike AlmanacBean, this type is not Serializable.
 */
package com.belroVio.libs.bean;

import java.util.List;

public class LanguagePhotoBean {

    private String showapi_res_error;
    private String showapi_res_id;
    private int showapi_res_code;
    private int showapi_fee_num;
    /**
     * Typed as the nested body class rather than this class, so the body has its own fields
     * instead of repeating the envelope's.
     */
    private ShowapiResBodyBean showapi_res_body;

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public int getShowapi_fee_num() {
        return showapi_fee_num;
    }

    public void setShowapi_fee_num(int showapi_fee_num) {
        this.showapi_fee_num = showapi_fee_num;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * Static nested classes need no enclosing instance, so each level can be constructed on its
     * own through its implicit no-argument constructor.
     */
    public static class ShowapiResBodyBean {

        private String remark;
        /**
         * Here ret_code is a String, unlike the int in AlmanacBean, so it compares with equals and
         * reads null, not 0, when unset.
         */
        private String ret_code;
        /**
         * From here down, field names keep a leading capital while the accessors follow ordinary
         * getX naming. A field-based lookup and an accessor-based lookup therefore see different
         * casing, such as "Response" against "response".
         */
        private ResponseBean Response;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRet_code() {
            return ret_code;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

        public ResponseBean getResponse() {
            return Response;
        }

        public void setResponse(ResponseBean Response) {
            this.Response = Response;
        }

        public static class ResponseBean {

            private String Source;
            private String Target;
            private String RequestId;
            private ImageRecordBean ImageRecord;
            private String SessionUuid;

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getTarget() {
                return Target;
            }

            public void setTarget(String Target) {
                this.Target = Target;
            }

            public String getRequestId() {
                return RequestId;
            }

            public void setRequestId(String RequestId) {
                this.RequestId = RequestId;
            }

            public ImageRecordBean getImageRecord() {
                return ImageRecord;
            }

            public void setImageRecord(ImageRecordBean ImageRecord) {
                this.ImageRecord = ImageRecord;
            }

            public String getSessionUuid() {
                return SessionUuid;
            }

            public void setSessionUuid(String SessionUuid) {
                this.SessionUuid = SessionUuid;
            }

            public static class ImageRecordBean {
                /**
                 * The getter returns this list itself, not a copy, so adding or removing entries
                 * through it changes the bean. It is null until setValue runs.
                 */
                private List<ValueBean> Value;

                public List<ValueBean> getValue() {
                    return Value;
                }

                public void setValue(List<ValueBean> Value) {
                    this.Value = Value;
                }

                public static class ValueBean {

                    private String TargetText;
                    /**
                     * The four int fields read 0 when never set, so a stored 0 cannot be told
                     * apart from a missing value.
                     */
                    private int H;
                    private String SourceText;
                    private int W;
                    private int X;
                    private int Y;

                    public String getTargetText() {
                        return TargetText;
                    }

                    public void setTargetText(String TargetText) {
                        this.TargetText = TargetText;
                    }

                    public int getH() {
                        return H;
                    }

                    public void setH(int H) {
                        this.H = H;
                    }

                    public String getSourceText() {
                        return SourceText;
                    }

                    public void setSourceText(String SourceText) {
                        this.SourceText = SourceText;
                    }

                    public int getW() {
                        return W;
                    }

                    public void setW(int W) {
                        this.W = W;
                    }

                    public int getX() {
                        return X;
                    }

                    public void setX(int X) {
                        this.X = X;
                    }

                    public int getY() {
                        return Y;
                    }

                    /**
                     * Last setter; like the others it assigns directly with no range check, so
                     * negative values are stored as given.
                     */
                    public void setY(int Y) {
                        this.Y = Y;
                    }
                }
            }
        }
    }
}
