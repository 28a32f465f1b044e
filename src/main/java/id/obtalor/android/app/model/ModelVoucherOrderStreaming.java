/*
 * Holds one issued voucher as five strings: code, id, link_use, platform and title. Each has a
 * plain getter and setter that store and return values unchanged.
 */
package id.obtalor.android.app.model;

public class ModelVoucherOrderStreaming {
    private String code_voucher;
    private String id;
    /**
     * link_use is kept as plain text; it is not checked or parsed as a URL here, so a null or
     * malformed value is returned as stored.
     */
    private String link_use;
    private String platform;
    private String title_voucher;

    public String getCode_voucher() {
        return code_voucher;
    }

    public String getId() {
        return id;
    }

    public String getLink_use() {
        return link_use;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle_voucher() {
        return title_voucher;
    }

    public void setCode_voucher(String code_voucher) {
        this.code_voucher = code_voucher;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink_use(String link_use) {
        this.link_use = link_use;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle_voucher(String title_voucher) {
        this.title_voucher = title_voucher;
    }
}
