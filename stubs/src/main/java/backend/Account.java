package backend;

/** A user account of the backend stand-in, kept in memory and keyed by phone. */
public class Account {
    public long id;
    public String phone;
    public String password;
    public String name;
    public String avatar;
    public String unionid;
    public String openid;
    public String token;
    public int coins;
}
