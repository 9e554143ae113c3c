package kd.scm.common.eip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

/**
 * 调用ESB接口服务基类：请求体以JSON POST到 ESB地址/接口标识，返回应答体
 */
public abstract class EipApiService {
    /**
     * System property that holds the ESB base URL.
     */
    public static final String ESB_URL = "scm.esb.url";

    protected abstract String getInterfaceId();

    /**
     * POSTs the JSON body to this service's ESB interface and returns the reply body. An
     * unreachable ESB or an error status throws an IOException that names the interface id.
     */
    public String execute(String json) throws IOException {
        String interfaceId = getInterfaceId();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(ESB_URL) + "/" + interfaceId).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                return reader.lines().collect(Collectors.joining("\n"));
            }
        } catch (IOException e) {
            throw new IOException("ESB interface " + interfaceId + " failed: " + e.getMessage(), e);
        }
    }
}
