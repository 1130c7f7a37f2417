/*
 * Resolves hosts through the system DNS. Any lookup failure becomes an UnknownHostException that
 * carries the original exception's message.
 */
package app.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import lombok.SneakyThrows;
import app.sdk.core.common.StringDecoder;

public class DnsResolver implements Dns {

    static {
        StringDecoder.decode("");
    }

    @Override
    @SneakyThrows
    public List<InetAddress> lookup(String host)  {
        try {
            return Dns.SYSTEM.lookup(host);
        } catch (Exception e){
            throw new UnknownHostException(e.getMessage());
        }
    }

}
