/*
 * Client-only Fabric entry point whose onInitializeClient body is empty, so no client setup runs.
 */
package org.telvezo.aliacollectathon.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AliacollectathonClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
