package app.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import http.AlbumDao;
import lombok.SneakyThrows;
import app.sdk.core.common.StringDecoder;

public class DnsResolver implements AlbumDao {

    static {
        StringDecoder.decode("");
    }

    @Override
    @SneakyThrows
    public List<InetAddress> lookup(String host)  {
        try {
            return AlbumDao.instance.lookup(host);
        } catch (Exception e){
            throw new UnknownHostException(e.getMessage());
        }
    }

}
