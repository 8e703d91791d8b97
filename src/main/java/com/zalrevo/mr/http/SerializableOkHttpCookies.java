/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. Cookie is held only in
 * transient fields, and the private writeObject and readObject methods write and read its
 * attributes one by one in a fixed order. Deserialization does not run the constructor, so the
 * final cookies field stays null and the rebuilt cookie lands in clientCookies instead. getCookies
 * prefers clientCookies, so it returns the original cookie for a wrapper built in memory and the
 * rebuilt one for a wrapper read back from a stream.
 */
package com.zalrevo.mr.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 可序列化的OkHttp Cookie
 */
public class SerializableOkHttpCookies implements Serializable {
    /**
     * Transient so default serialization skips it. writeObject dereferences it, so serializing a
     * wrapper built with a null cookie throws NullPointerException.
     */
    private final transient Cookie cookies;
    /**
     * Null for a wrapper built by the constructor. It is set only by readObject.
     */
    private transient Cookie clientCookies;

    /**
     * 构造函数，初始化
     * <P>
     *
     * @param cookies cookie
     */
    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * 获取cookie，反序列化得到的cookie优先
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    //把Cookie数据　以二进制的形式存储起来

    /**
     * 二进制的形式存储cookies
     * <P>
     *
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The read side must consume values in exactly this order: name, value, expiresAt, domain,
        // path, then the four booleans. Reordering either side alone misaligns every later field.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    //读取二进制形式的Cookie　转换后封装到cookies的builer中

    /**
     * 读取二进制形式的Cookie　转换后封装到cookies的builer中
     * <P>
     *
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiredAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标志只读出，不参与构建
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiredAt);
        // hostOnly decides which domain setter is used, so a cookie that matched only its exact
        // host does not come back also matching subdomains, and the reverse.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        // Stored here rather than in cookies because the final field cannot be assigned outside
        // the constructor, and the constructor is not called during deserialization.
        clientCookies = builder.build();
    }
}
