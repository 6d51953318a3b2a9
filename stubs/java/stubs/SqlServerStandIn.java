/*
 * STAND-IN for Microsoft SQL Server, for tests and local runs only (not in the main jar).
 * A JDBC driver for the jdbc:sqlserver://...;databaseName=NAME URLs that InfineLib.DbConn opens.
 * It keeps database NAME in an H2 file database (MODE=MSSQLServer) in the folder named by the
 * system property stub.data.dir (default ./data), runs schema.sql on a new one, and fills in the
 * T-SQL that H2 lacks: CONVERT(VARCHAR(n), x, 110), DATEPART(part, x) and ROUND(x, n, 1).
 * Its main loads an SQL script of rows into a database: SqlServerStandIn NAME script.sql
 */
package stubs;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlServerStandIn implements Driver {

    static {
        try {
            DriverManager.registerDriver(new SqlServerStandIn());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:sqlserver:");
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Matcher m = Pattern.compile("(?i)databaseName=([^;]+)").matcher(url);
        String name = m.find() ? m.group(1) : "master";
        File file = new File(System.getProperty("stub.data.dir", "data"), name);
        boolean fresh = !new File(file.getPath() + ".mv.db").exists();
        Connection h2 = new org.h2.Driver().connect("jdbc:h2:file:" + file.getAbsolutePath()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE"
                + ";BUILTIN_ALIAS_OVERRIDE=TRUE", info);
        if (fresh) {
            try (Statement st = h2.createStatement(); InputStream in = SqlServerStandIn.class.getResourceAsStream("/schema.sql")) {
                st.execute("CREATE ALIAS ROUND FOR \"stubs.SqlServerStandIn.round\"");
                st.execute("CREATE ALIAS TSQL_CONVERT FOR \"stubs.SqlServerStandIn.convert\"");
                for (String batch : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("(?im)^\\s*GO\\s*$")) {
                    if (!batch.replaceAll("(?m)--.*$", "").isBlank()) {
                        st.execute(batch);
                    }
                }
            } catch (Exception e) {
                h2.close();
                new File(file.getPath() + ".mv.db").delete();
                throw new SQLException("schema.sql: " + e.getMessage(), e);
            }
        }
        return (Connection) wrap(h2, Connection.class);
    }

    public static void main(String[] args) throws Exception {
        Properties login = new Properties();
        login.setProperty("user", Global.Global_2.UName);
        login.setProperty("password", Global.Global_2.UPwd);
        try (Connection c = new SqlServerStandIn().connect("jdbc:sqlserver://localhost;databaseName=" + args[0], login)) {
            c.createStatement().execute(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
    }

    /** Hands every call on to H2, rewriting the T-SQL of each statement text first. */
    static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (args != null && args.length > 0 && args[0] instanceof String) {
                args[0] = rewrite((String) args[0]);
            }
            try {
                Object result = method.invoke(target, args);
                return method.getReturnType() == Statement.class ? wrap(result, Statement.class) : result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    static String rewrite(String sql) {
        return sql.replaceAll("(?i)DATEPART\\s*\\(\\s*(\\w+)\\s*,", "EXTRACT($1 FROM ")
                .replaceAll("(?i)CONVERT\\s*\\(\\s*VARCHAR\\s*\\(\\s*(\\d+)\\s*\\)\\s*,", "TSQL_CONVERT($1, ");
    }

    /** ROUND(x, n): rounds half up to n decimals. */
    public static BigDecimal round(BigDecimal x, int n) {
        return round(x, n, 0);
    }

    /** ROUND(x, n, f): with f other than 0 it truncates to n decimals, as T-SQL does. */
    public static BigDecimal round(BigDecimal x, int n, int f) {
        return x == null ? null : x.setScale(n, f == 0 ? RoundingMode.HALF_UP : RoundingMode.DOWN);
    }

    /** CONVERT(VARCHAR(n), date, style): style 110 is mm-dd-yyyy; the text is cut to n characters. */
    public static String convert(int n, Timestamp x, int style) {
        if (x == null) {
            return null;
        }
        String text = style == 110 ? new SimpleDateFormat("MM-dd-yyyy").format(x) : x.toString();
        return text.substring(0, Math.min(n, text.length()));
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
