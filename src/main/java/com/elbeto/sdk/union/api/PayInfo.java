/*
 * Holds one payment request as plain strings that the game sets, with no checks or conversion
 * here, so a server id or role level may hold any text and whoever reads it must parse it. The
 * role and server fields may be left unset, and the tests expect the cached role to fill them.
 */
package com.elbeto.sdk.union.api;

/**
 * A payment that the game asks for. The server pay data is the union server's answer to the order
 * made from createPayInfoJson.
 */
public class PayInfo {

    private String productId;
    private String productName;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    /**
     * Raw JSON text; in the tests it carries extension, money, orderID and payNotifyUrl, and a pay
     * without it is reported to the game as failed.
     */
    private String serverPayData;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerPayData() {
        return serverPayData;
    }

    public void setServerPayData(String serverPayData) {
        this.serverPayData = serverPayData;
    }
}
