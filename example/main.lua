-- A Corona app's main.lua that uses both plugins.
local metaps = require "plugin.metaps"
local partytrack = require "plugin.partytrack"

local function onReceive(event)
	print("onReceive: " .. event.name .. ", points " .. event.points)
	for _, key in ipairs({"app_id", "app_name", "error_code", "package_name",
			"reward_for_media", "reward_for_user", "scenario", "status"}) do
		print("  " .. key .. " = " .. tostring(event[key]))
	end
	return true
end

print("metaps.initialize:", metaps.initialize(onReceive, "user-1", "TEST"))
print("metaps.isInitializationFinished:", metaps.isInitializationFinished())
print("metaps.launchOfferWall:", metaps.launchOfferWall("user-1", "top"))
print("metaps.runInstallReport:", metaps.runInstallReport())

print("partytrack.start:", partytrack.start(1234, "app-key"))
print("partytrack.sendEvent:", partytrack.sendEvent(7))
print("partytrack.sendEvent:", partytrack.sendEvent("tutorial_done"))
print("partytrack.sendPayment:", partytrack.sendPayment("gem_pack", 1.99, "USD", 3))
print("partytrack.openDebugInfo:", partytrack.openDebugInfo())
print("partytrack.setConfigure:", partytrack.setConfigure("channel", "web"))
print("partytrack.disableAdvertisementOptimize:", partytrack.disableAdvertisementOptimize())
