/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command (backend,
 * translation, OCR): the files it serves, all made in code: a short soft tone per recitation (WAV),
 * a plain cover per author (PNG) and the agreement and privacy pages (HTML).
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Media {

    private static final int RATE = 8000;
    private static final int SECONDS = 2;
    private static final int COVER = 160;

    static {
        // no display is needed for the covers
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    private Media() {
    }

    /** 2 s of a soft sine tone, 8 kHz 16-bit mono PCM, the same for every recitation. */
    static byte[] wav() {
        int samples = RATE * SECONDS;
        double freq = 440;
        int fade = RATE / 5;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2);
        buf.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        buf.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        buf.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2);
        buf.putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double gain = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            double v = 0.2 * gain * Math.sin(2 * Math.PI * freq * i / RATE);
            buf.putShort((short) Math.round(v * Short.MAX_VALUE));
        }
        return buf.array();
    }

    /** A plain square cover: one colour per author, a lighter disc in the middle. */
    static byte[] png(String author) {
        float hue = Math.floorMod(String.valueOf(author).hashCode(), 360) / 360f;
        int back = hsb(hue, 0.45f, 0.70f);
        int disc = hsb(hue, 0.25f, 0.92f);
        BufferedImage img = new BufferedImage(COVER, COVER, BufferedImage.TYPE_INT_RGB);
        double c = (COVER - 1) / 2.0;
        double r = COVER * 0.32;
        for (int y = 0; y < COVER; y++) {
            for (int x = 0; x < COVER; x++) {
                boolean in = (x - c) * (x - c) + (y - c) * (y - c) <= r * r;
                img.setRGB(x, y, in ? disc : back);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 0xRRGGBB of a hue, saturation and brightness (each 0..1). */
    private static int hsb(float h, float s, float v) {
        float f = (h * 6) % 6;
        int sector = (int) f;
        float frac = f - sector;
        float p = v * (1 - s);
        float q = v * (1 - s * frac);
        float t = v * (1 - s * (1 - frac));
        float[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        float[] c = rgb[sector];
        return (Math.round(c[0] * 255) << 16) | (Math.round(c[1] * 255) << 8) | Math.round(c[2] * 255);
    }

    /** The HTML of /pages/NAME, or null. */
    static String page(String name) {
        switch (name) {
            case "yhxy.html":
                return html("用户协议", new String[]{
                        "欢迎使用本应用。本应用提供文言文与白话文互译、拍照与图片识字、语音翻译，以及名句、诗文、作者和朗诵的学习内容。",
                        "您在使用本应用前应仔细阅读本协议。您点击同意或开始使用，即表示您已阅读并接受本协议的全部内容。",
                        "您应合法使用本应用，不得利用本应用发布、传播违法或侵害他人权益的内容。翻译与识别结果仅供参考。",
                        "本应用中的古典诗文均为公有领域作品，译文、注释与赏析仅供学习使用。",
                        "如您对本协议有任何疑问，可通过“意见反馈”或客服微信与我们联系。"});
            case "yszc.html":
                return html("隐私政策", new String[]{
                        "我们重视您的个人信息与隐私保护。本政策说明我们如何收集、使用和保护您的信息。",
                        "登录时，我们会获取您授权的昵称和头像，用于展示您的账号信息；您保存的翻译与收藏会保存在服务器上，以便您随时查看。",
                        "使用拍照、图片识字或语音翻译时，我们会在您授权后使用相机、相册或麦克风，所得内容仅用于完成本次识别与翻译。",
                        "我们不会向第三方出售您的个人信息。您可以在“设置”中退出登录或注销账号，注销后您的账号信息将被删除。",
                        "如您对本政策有任何疑问，可通过“意见反馈”或客服微信与我们联系。"});
            default:
                return null;
        }
    }

    private static String html(String title, String[] paragraphs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(title).append("</title></head>\n<body>\n<h1>").append(title).append("</h1>\n");
        for (String p : paragraphs) {
            sb.append("<p>").append(p).append("</p>\n");
        }
        return sb.append("</body></html>\n").toString();
    }
}
