package stub.server;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * The developer screens: the image upload (foto_doc, a base64 JPEG or PNG), kept with its size.
 */
final class MiscApi implements Area {
    static final String UPLOADS = "uploads";

    @Override
    public void register(StubServer s) {
        // event_list: the events the server holds, a page at a time (the legacy event list screen)
        s.route("event_list", (p, h) -> Reply.page(s.store().list("events"), p));

        // upload_img foto_doc: refuses anything that is not a base64 image
        s.route("upload_img", (p, h) -> {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(p.getOrDefault("foto_doc", ""));
            } catch (IllegalArgumentException e) {
                return Reply.fail("The image is not valid base64");
            }
            boolean jpeg = image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
            boolean png = image.length > 4 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            if (!jpeg && !png) {
                return Reply.fail("No image");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("id", s.store().nextId());
            upload.addProperty("size", String.valueOf(image.length));
            s.store().add(UPLOADS, upload);
            return Reply.ok("Image uploaded", upload);
        });
    }
}
