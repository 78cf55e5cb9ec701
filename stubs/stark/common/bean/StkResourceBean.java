// Stand-in for the maker's SDK resource entry: one item of a resource server list, here only its
// thumbnail image URL.
package stark.common.bean;

public class StkResourceBean {

    private String thumbnail_url;

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }
}
